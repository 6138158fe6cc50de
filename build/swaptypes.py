#!/usr/bin/env python3
"""Exchanges the app's type ids 0x01 and 0x03 in a linked apk and in generated R classes.

The committed R classes give anim the type id 0x7f01 and attr 0x7f03, but aapt 1 insists that
attr come first. res/values/public.xml therefore pins them the other way round, and this script
exchanges them back: in resources.arsc (type names, type chunks, references, bag keys and parents)
and in every compiled XML file (resource maps and typed attribute values).

Usage: swaptypes.py APK GENERATED_SOURCES_DIR
"""
import os
import re
import struct
import sys
import zipfile

SWAP = {1: 3, 3: 1}
REFERENCE_TYPES = (0x01, 0x02, 0x07, 0x08)  # reference, attribute, dynamic reference, dynamic attribute


def swap_id(res_id):
    if res_id >> 24 == 0x7f and (res_id >> 16) & 0xff in SWAP:
        return (res_id & 0xff00ffff) | (SWAP[(res_id >> 16) & 0xff] << 16)
    return res_id


def patch_u32(buf, pos):
    struct.pack_into('<I', buf, pos, swap_id(struct.unpack_from('<I', buf, pos)[0]))


def patch_value(buf, pos):
    """pos points at a Res_value (size, res0, dataType, data)."""
    if buf[pos + 3] in REFERENCE_TYPES:
        patch_u32(buf, pos + 4)


def patch_type_chunk(buf, start):
    header_size, = struct.unpack_from('<H', buf, start + 2)
    buf[start + 8] = SWAP.get(buf[start + 8], buf[start + 8])
    entry_count, entries_start = struct.unpack_from('<II', buf, start + 12)
    for i in range(entry_count):
        offset, = struct.unpack_from('<I', buf, start + header_size + 4 * i)
        if offset == 0xffffffff:
            continue
        entry = start + entries_start + offset
        size, flags = struct.unpack_from('<HH', buf, entry)
        if flags & 0x0001:  # a bag: parent, count, then (name, value) pairs
            patch_u32(buf, entry + 8)
            count, = struct.unpack_from('<I', buf, entry + 12)
            item = entry + size
            for _ in range(count):
                patch_u32(buf, item)
                patch_value(buf, item + 4)
                item += 12
        else:
            patch_value(buf, entry + size)


def patch_package(buf, start):
    header_size, size = struct.unpack_from('<HI', buf, start + 2)
    package_id, = struct.unpack_from('<I', buf, start + 8)
    if package_id != 0x7f:
        return
    type_strings, = struct.unpack_from('<I', buf, start + 8 + 4 + 256)
    pool = start + type_strings
    pool_header, = struct.unpack_from('<H', buf, pool + 2)
    offsets = pool + pool_header
    first, third = struct.unpack_from('<I', buf, offsets)[0], struct.unpack_from('<I', buf, offsets + 8)[0]
    struct.pack_into('<I', buf, offsets, third)
    struct.pack_into('<I', buf, offsets + 8, first)
    pos = start + header_size
    while pos < start + size:
        chunk_type, _, chunk_size = struct.unpack_from('<HHI', buf, pos)
        if chunk_type == 0x0202:  # type spec
            buf[pos + 8] = SWAP.get(buf[pos + 8], buf[pos + 8])
        elif chunk_type == 0x0201:  # type
            patch_type_chunk(buf, pos)
        pos += chunk_size


def patch_table(data):
    buf = bytearray(data)
    header_size, = struct.unpack_from('<H', buf, 2)
    pos = header_size
    while pos < len(buf):
        chunk_type, _, chunk_size = struct.unpack_from('<HHI', buf, pos)
        if chunk_type == 0x0200:
            patch_package(buf, pos)
        pos += chunk_size
    return bytes(buf)


def patch_xml(data):
    buf = bytearray(data)
    header_size, = struct.unpack_from('<H', buf, 2)
    pos = header_size
    while pos < len(buf):
        chunk_type, chunk_header, chunk_size = struct.unpack_from('<HHI', buf, pos)
        if chunk_type == 0x0180:  # resource map
            for p in range(pos + chunk_header, pos + chunk_size, 4):
                patch_u32(buf, p)
        elif chunk_type == 0x0102:  # start element
            ext = pos + chunk_header
            attr_start, attr_size, attr_count = struct.unpack_from('<HHH', buf, ext + 8)
            for i in range(attr_count):
                patch_value(buf, ext + attr_start + i * attr_size + 12)
        elif chunk_type == 0x0104:  # CDATA
            patch_value(buf, pos + chunk_header + 4)
        pos += chunk_size
    return bytes(buf)


def patch_apk(path):
    with zipfile.ZipFile(path) as zin:
        entries = [(info, zin.read(info)) for info in zin.infolist()]
    with zipfile.ZipFile(path + '.tmp', 'w') as zout:
        for info, data in entries:
            if info.filename == 'resources.arsc':
                data = patch_table(data)
            elif info.filename.endswith('.xml') and data[:4] == b'\x03\x00\x08\x00':
                data = patch_xml(data)
            zout.writestr(info, data)
    os.replace(path + '.tmp', path)


def patch_sources(root):
    for folder, _, files in os.walk(root):
        for name in files:
            if name == 'R.java':
                path = os.path.join(folder, name)
                with open(path) as f:
                    text = f.read()
                text = re.sub(r'0x7f0([13])', lambda m: '0x7f0' + str(SWAP[int(m.group(1))]), text)
                with open(path, 'w') as f:
                    f.write(text)


if __name__ == '__main__':
    patch_apk(sys.argv[1])
    patch_sources(sys.argv[2])
